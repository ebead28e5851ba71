/*
 * Shows videos from the list handed to the constructor, one item_video row each, that row being a
 * bare TextView filled with the description. notifyDataChanged swaps that list's contents and
 * redraws all rows. Tapping a row passes its view and Video to the listener set last, and does
 * nothing while none is set.
 */
package com.midedor.sapnachoudhary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midedor.sapnachoudhary.R
import com.midedor.sapnachoudhary.listener.OnItemClickListener
import com.midedor.sapnachoudhary.model.Video

/**
 * Lists videos by their description; a tapped row goes to the listener.
 */
class VideoAdapter(private val videoList: ArrayList<Video>) : RecyclerView.Adapter<VideoAdapter.ViewHolder>() {

    private var listener: OnItemClickListener<Video>? = null

    fun setListener(listener: OnItemClickListener<Video>) {
        this.listener = listener
    }

    fun notifyDataChanged(list: List<Video>) {
        // If list is videoList itself, clear empties both and the adapter shows no rows.
        videoList.clear()
        videoList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val video = videoList[position]
        holder.tvDescription.text = video.description
        holder.itemView.setOnClickListener { listener?.onItemClick(it, video) }
    }

    override fun getItemCount() = videoList.size

    class ViewHolder(val tvDescription: TextView) : RecyclerView.ViewHolder(tvDescription)
}

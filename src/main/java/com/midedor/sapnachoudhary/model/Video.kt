/*
 * Serializable video record that travels between Android components inside a Bundle, stored under
 * the class's simple name; getBundle writes it and fromBundle reads it back with the same key.
 */
package com.midedor.sapnachoudhary.model

import android.os.Bundle

import java.io.Serializable


data class Video(val id: Int, val imageUrl: String, val videoId: String, val description: String) : Serializable {
    fun getBundle(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable(Video::class.java.simpleName, this)
        return bundle
    }

    companion object {
        /**
         * Returns null when there is no bundle or the key is absent; otherwise the cast assumes
         * the stored value is a Video.
         */
        fun fromBundle(arguments: Bundle?): Video? =
            if (arguments != null && arguments.containsKey(Video::class.java.simpleName))
                arguments.getSerializable(Video::class.java.simpleName) as Video
            else null
    }
}

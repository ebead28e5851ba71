/*
 * The catalog response: three lists, each null when its key is absent.
 */
package com.midedor.sapnachoudhary.model

data class VideoList(val albumVideos: List<Video>?, val movieVideos: List<Video>?, val liveVideos: List<Video>?)

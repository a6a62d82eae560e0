/*
 * Describes one track by name, audio URL and image URL; equality on all three lets playMusic skip
 * repeats.
 */
package com.garrilix.nmcd.player.music

import java.io.Serializable

data class MusicData(
    val musicName: String,
    val musicUrl: String,
    val imageUrl: String,
) : Serializable {
    override fun toString(): String {
        return "MusicData(musicName=$musicName, musicUrl=$musicUrl, imageUrl=$imageUrl)"
    }
}

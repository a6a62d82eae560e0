/*
 * Stores sound beans as JSON records keyed by their audio url plus a type number (1 or 3), and
 * reads them back per type. It also keeps a separate flag table in which flags per url only
 * accumulate. Each save looks the row up first, then inserts or updates it.
 */
package com.garrilix.nmcd.utils

import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.mvvm.room.manager.DatabaseManager
import unnamed.SoundConverter
import unnamed.SoundFlagEntity
import unnamed.SoundRecordEntity

object SoundRepository {
    /**
     * Both DAOs are fetched once, when the object is first used, and are shared by every call.
     */
    private val soundDao = DatabaseManager.getSoundDatabase().downloadDao()
    private val soundFlagDao = DatabaseManager.getSoundFlagDatabase().settingDao()

    suspend fun saveType3Sound(sound: SoundTypeListBean.Result.Data.Data_2) {
        // The lookup matches url and type together, so one url can hold both a type 1 and a type 3
        // record.
        val sounds = soundDao.findByUrlAndType(sound.audiourl, 3)
        if (sounds.isEmpty()) {
            // Only a new type 3 record has isPlay and select cleared before it is serialized. This
            // changes the caller's bean in place, and updates keep whatever values the bean has.
            sound.isPlay = false
            sound.select = false
            soundDao.insert(SoundRecordEntity(sound.audiourl, 3, SoundConverter.toJson(sound)))
        } else {
            soundDao.update(SoundRecordEntity(sound.audiourl, 3, SoundConverter.toJson(sound)))
        }

    }

    suspend fun saveType1Sound(sound: SoundTypeListBean.Result.Data.Data_2) {
        val jsonContent = SoundConverter.toJson(sound)
        val sounds = soundDao.findByUrlAndType(sound.audiourl, 1)
        if (sounds.isEmpty()) {
            soundDao.insert(SoundRecordEntity(sound.audiourl, 1, jsonContent))
        } else {
            soundDao.update(SoundRecordEntity(sound.audiourl, 1, jsonContent))
        }

    }

    suspend fun getType3Sounds(): List<SoundTypeListBean.Result.Data.Data_2> {
        val sounds = soundDao.findByType(3)
        val result = mutableListOf<SoundTypeListBean.Result.Data.Data_2>()
        sounds.forEach {
            // A row whose JSON fails to parse is skipped, so the list can be shorter than the
            // stored rows.
            runCatching {
                result.add(SoundConverter.fromJson(it.content))
            }
        }

        return result
    }
    suspend fun getType1Sounds(): List<SoundTypeListBean.Result.Data.Data_2> {
        val sounds = soundDao.findByType(1)
        val result = mutableListOf<SoundTypeListBean.Result.Data.Data_2>()
        sounds.forEach {
            runCatching {
                result.add(SoundConverter.fromJson(it.content))
            }
        }

        return result
    }

    // 保存或更新标志
    suspend fun saveSoundFlags(sound: SoundTypeListBean.Result.Data.Data_2, flag: Int) {
        val url = sound.audiourl
        val existing = soundFlagDao.findById(url).getOrNull(0)
        if (existing == null) {
            // A new row always gets type 1 and the JSON at its first save; later calls change only
            // its flags.
            val newEntity = SoundFlagEntity(
                id = url,
                type = 1,
                flags = flag,
                contentJson = SoundConverter.toJson(sound)
            )
            soundFlagDao.insert(newEntity)
        } else {
            // 按位或操作添加标志（如：0b0001（1）| 0b0010（2） → 0b0011（3））
            existing.flags = existing.flags or flag
            soundFlagDao.update(existing)
        }
    }

    // 判断当前音频是否有缓存
    fun hasCachedSound(item: SoundTypeListBean.Result.Data.Data_2,type:Int): Boolean {
        return soundDao.findByUrlAndType(item.audiourl, type).isNotEmpty()
    }
}

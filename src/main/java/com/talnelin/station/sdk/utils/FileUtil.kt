/*
 * Collects absolute paths of files under a path by age since last modification, recursing into
 * subdirectories. getExpireFile keeps files aged at least age units, and getLastFiles keeps those
 * aged at most age units, so a file exactly age units old lands in both.
 */
package com.talnelin.station.sdk.utils

import com.tamsiree.rxkit.RxConstTool
import com.tamsiree.rxkit.RxTimeTool
import java.io.File
import java.util.Date

object FileUtil {

    /**
     * 获取文件夹下最后修改时间大于 age 的文件列表，包括子文件夹中的文件
     *
     * @param path String?
     * @param age Long
     * @param unit TimeUnit?
     * @return List<String>
     */
    @JvmStatic
    fun getExpireFile(path: String?, age: Long, unit: RxConstTool.TimeUnit?): List<String> {
        // A null path throws here, and a missing path yields an empty list.
        val file = File(path!!)
        if (!file.exists()) {
            return ArrayList()
        }
        val result = ArrayList<String>()
        if (file.isFile) {
            // 文件
            val interval = RxTimeTool.getIntervalByNow(Date(file.lastModified()), unit)
            // Age is the span from last modification to now in unit; with age 3 and DAY, a file
            // modified 3 days ago passes.
            if (interval >= age) {
                result.add(file.absolutePath)
            }
            return result
        } else if (file.isDirectory) {
            // 文件夹
            file.listFiles()?.forEach {
                // 遍历
                result.addAll(getExpireFile(it.absolutePath, age, unit))
            }
        }
        // A directory that listFiles cannot read contributes nothing, and a path that is neither a
        // file nor a directory returns empty.
        return result
    }

    /**
     * 获取文件夹下最后修改时间小于 age 的文件列表，包括子文件夹中的文件
     *
     * @param path String?
     * @param age Long
     * @param unit TimeUnit?
     * @return Collection<String>
     */
    fun getLastFiles(path: String?, age: Long, unit: RxConstTool.TimeUnit?): Collection<String> {
        val file = File(path!!)
        if (!file.exists()) {
            return ArrayList()
        }
        val result = ArrayList<String>()
        if (file.isFile) {
            // 文件
            val interval = RxTimeTool.getIntervalByNow(Date(file.lastModified()), unit)
            // Inclusive bound, the same as getExpireFile with the comparison reversed.
            if (interval <= age) {
                result.add(file.absolutePath)
            }
            return result
        } else if (file.isDirectory) {
            // 文件夹
            file.listFiles()?.forEach {
                // 遍历
                result.addAll(getLastFiles(it.absolutePath, age, unit))
            }
        }
        return result
    }

}

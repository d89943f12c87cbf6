package com.talnelin.pda.device.utils;

import com.talnelin.log.YtoLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 保存扫描头回传的条码图片
 */
public class ImageSaveManager {
    private static final ImageSaveManager instance = new ImageSaveManager();

    public static ImageSaveManager getInstance() {
        return instance;
    }

    public void download(String path, String code, byte[] bytes) {
        if (DeviceUtil.isEmpty(path) || DeviceUtil.isEmpty(code) || bytes == null) {
            YtoLog.e("image not saved, path:" + path + ",code:" + code);
            return;
        }
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            YtoLog.e("can not make dir:" + path);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, code + ".jpg"))) {
            out.write(bytes);
        } catch (Exception e) {
            YtoLog.e(e.getMessage());
        }
    }
}

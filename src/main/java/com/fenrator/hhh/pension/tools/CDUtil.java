package com.fenrator.hhh.pension.tools;

import com.fenrator.hhh.pension.network.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Local object cache: each key is one file of Java-serialised data under the app's files dir
 * (e.g. "LoginDate" holds the logged-in GetLoginListRsp).
 */
public class CDUtil {

    private static File file(String key) {
        return new File(App.getInstance().getFilesDir(), key);
    }

    /**
     * Returns the object saved under key, or null when there is none (or it can't be read).
     */
    public static Object readObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves object (which must be Serializable) under key, replacing what was there.
     */
    public static void saveObject(Object object, String key) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteDataCache(String key) {
        file(key).delete();
    }
}

/*
 * Static helpers that read and write typed values in one private preferences file named by
 * PREF_NAME. Each setter gets a new editor through getEditor and commits one value at once; each
 * getter returns the stored value, or the passed default when the key is absent. clearlogin
 * removes every key in that file.
 */
package volume.style.change.customise.volume.panel.slider;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    public static final String PREF_NAME = "PREF_PROFILE";

   /**
    * Key names for callers to pass to the setters and getters; this class never uses them itself.
    */
   public  static final String ISAGREE="ISAGREE";
    public  static final String ISDONE="ISDONE";

    public static final int MODE = Context.MODE_PRIVATE;


        public static void setBoolean(Context context1, String key, boolean value) {
            SharedPreferences.Editor editor = getEditor(context1);
            // commit writes to storage on the calling thread and returns whether it worked; that
            // result is dropped here.
            editor.putBoolean(key, value).commit();
        }

        public static boolean getBoolean(Context context1, String key, boolean value) {
            SharedPreferences sharedpreferences = getPreferences(context1);
            // The third argument is the default returned when the key is missing; a value stored
            // under the same key with another type makes the read throw ClassCastException.
            return sharedpreferences.getBoolean(key, value);
        }


        public static void setInteger(Context context1, String key, int value) {
            SharedPreferences.Editor editor = getEditor(context1);
            editor.putInt(key, value).commit();
        }

        public static int getInteger(Context context1, String key, int value) {
            SharedPreferences sharedpreferences = getPreferences(context1);
            return sharedpreferences.getInt(key, value);
        }


        public static void setString(Context context1, String key, String value) {
            SharedPreferences.Editor editor = getEditor(context1);
            editor.putString(key, value).commit();
        }



        public static String getString(Context context1, String key, String value) {
            SharedPreferences sharedpreferences = getPreferences(context1);
            return sharedpreferences.getString(key, value);

        }

        public static void setFloat(Context context1, String key, float value) {
            SharedPreferences.Editor editor = getEditor(context1);
            editor.putFloat(key, value).commit();
        }

        public static float getFloat(Context context1, String key, float value) {
            SharedPreferences sharedpreferences = getPreferences(context1);
            return sharedpreferences.getFloat(key, value);

        }



        public static void setLong(Context context1, String key, long value) {
            SharedPreferences.Editor editor = getEditor(context1);
            editor.putLong(key, value).commit();
        }

        public static long getLong(Context context1, String key, long value) {
            SharedPreferences sharedpreferences = getPreferences(context1);
            return sharedpreferences.getLong(key, value);

        }

    public static SharedPreferences getPreferences(Context context1) {

        return context1.getSharedPreferences(PREF_NAME, MODE);
    }



    public static SharedPreferences.Editor getEditor(Context context1) {

        // Each call returns a new editor, so values set through separate calls are committed
        // separately.
        return getPreferences(context1).edit();

    }

    public static void clearlogin(Context c)
    {
        SharedPreferences preferences = getPreferences(c);
        // Clears every key in PREF_NAME, not only login data, and commits at once.
        preferences.edit().clear().commit();

    }


}

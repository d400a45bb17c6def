/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load. sdkInt is null if the class is
 * missing, the read throws, or the value is not a positive Integer.
 */
package sdk;

public abstract class AndroidSdk {
    public static final Integer sdkInt;

    static {
        Integer num;
        try {
            // Using reflection lets this class load even where android.os.Build is absent, because
            // the failure is caught.
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            num = obj instanceof Integer ? (Integer) obj : null;
        } catch (Throwable e) {
            num = null;
        }
        if (num == null || num.intValue() <= 0) {
            num = null;
        }
        sdkInt = num;
    }
}

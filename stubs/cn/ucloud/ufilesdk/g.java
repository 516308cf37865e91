// Stand-in for the UCloud UFile SDK's uploader (obfuscated g): no file server here, so every upload fails and nothing gets a URL.
package cn.ucloud.ufilesdk;

import java.io.File;

public class g {

    private static final String UNREACHABLE = "file server not reachable";
    private static g instance;

    public static synchronized g a() {
        if (instance == null) {
            instance = new g();
        }
        return instance;
    }

    /** Uploads the file at path; reports onFail on the main thread. */
    public cn.ucloud.ufilesdk.a.b_2 a(String path, b_2 callback) {
        return new cn.ucloud.ufilesdk.a.b_2(callback, UNREACHABLE);
    }

    /** Uploads the file under keyName as the request says; reports onFail on the main thread. */
    public cn.ucloud.ufilesdk.a.b_2 a(d request, File file, String keyName, b_2 callback) {
        return new cn.ucloud.ufilesdk.a.b_2(callback, UNREACHABLE);
    }

    /** The URL of the uploaded file at path; null, as nothing is ever uploaded here. */
    public String a(String path) {
        return null;
    }
}

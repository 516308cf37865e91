// Stand-in for the UCloud UFile SDK's request (obfuscated d): the method and headers of an upload.
package cn.ucloud.ufilesdk;

public class d {

    String method;
    String authorization;
    String contentMD5;
    String contentType;

    public void d(String method) {
        this.method = method;
    }

    public void a(String authorization) {
        this.authorization = authorization;
    }

    public void c(String contentMD5) {
        this.contentMD5 = contentMD5;
    }

    public void b(String contentType) {
        this.contentType = contentType;
    }
}

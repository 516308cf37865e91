// Stand-in for the UCloud UFile SDK's upload callback (obfuscated b_2).
package cn.ucloud.ufilesdk;

import org.json.JSONObject;

public interface b_2 {

    void onSuccess(JSONObject response);

    void onProcess(long current);

    void onFail(JSONObject error);
}

/*
 * Callback that PermissionRequest invokes with the granted permissions and the all flag it
 * receives.
 */
package com.lansator.permission;

import java.util.List;

/**
 * 权限通过回调接口
 */
public interface GrantedCallback {

    void onGranted(List<String> permissions, boolean all);
}

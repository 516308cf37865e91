package com.lansator.permission;

import java.util.List;

/**
 * 功能：权限拒绝拦截接口
 */
public interface RationaleInterceptor {
    /**
     * 是否拦截申请权限被拒绝回调
     *
     * @param permissions 拒绝了的权限
     * @param always      是否存在勾选了不再提示的权限
     * @return true:拦截;false:不拦截
     */
    boolean shouldInterceptRationale(List<String> permissions, boolean always);
}

/*
 * Maps slash-separated URI patterns to Activity classes or interceptors and opens the match. A
 * pattern segment starting with ':' captures the value in that position of the URI. open resolves
 * a URI through matchRoute, which caches successful matches. It then either hands the captured
 * params to an interceptor or starts the Activity with an Intent built by createIntent and
 * buildIntent. openUri skips the route table and fires a plain ACTION_VIEW intent.
 */
package com.lansator.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 首页路由类 <br/>
 * <p>
 * 实现页面路由跳转,多页面跳转要求将每个页面与URL对应。<br/>
 * <br/>
 * 使用方法： <br/>
 * 1、设置跳转到的URI前缀；<br/>
 * Router.getDefault().setScheme("your app uri");<br/>
 * <br/>
 * 2、设置代理上下文；<br/>
 * Router.getDefault().setContext(Context);<br/>
 * <br/>
 * 3、添加 URI 映射 <br/>
 * Router.getDefault().addRoute("uri", Activity等目标字节码对象); <br/>
 * <br/>
 * 4、按照URI跳转<br/>
 * Router.getDefault().open("your app uri/uri");<br/>
 */
public class Router {
    /**
     * 路由默认实例
     */
    private static final Router DEFAULT_INSTANCE = new Router();

    /**
     * 路由表
     */
    private final Map<String, RouteConfig> routes;

    /**
     * 路由Scheme
     */
    private String scheme = null;

    /**
     * 路由匹配参数缓存
     */
    private final Map<String, RouteMatch> matchCache;

    /**
     * Fallback context for the overloads that take none. It is also compared by identity in
     * addNewTaskFlag.
     */
    private Context context;

    /**
     * 获取路由默认实例
     *
     * @return Router
     */
    public static Router getDefault() {
        // Shared singleton, and its context stays null until setContext is called, so the
        // context-less overloads throw RouterException before then.
        return DEFAULT_INSTANCE;
    }

    public Router() {
        routes = new HashMap<>();
        matchCache = new HashMap<>();
    }

    public Router(Context context) {
        this();
        setContext(context);
    }

    /**
     * 设置上下文
     *
     * @param context The context of app.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 获取设置的上下文
     *
     * @return context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Registers a route with no Activity, so open on a matching URI only calls
     * interceptor.intercept with the captured params.
     */
    public void registerInterceptor(String urlPattern,RouteInterceptor interceptor){
        RouteConfig routeConfig = new RouteConfig();
        routeConfig.setInterceptor(interceptor);
        addRoute(urlPattern,null,routeConfig);
    }

    /**
     * 添加路由表
     *
     * @param urlPattern ACTION_URL_PATTERN
     * @param cls        Class
     */
    public void addRoute(String urlPattern, Class<? extends Activity> cls) {
        addRoute(urlPattern, cls, null);
    }

    /**
     * 添加路由表
     *
     * @param urlPattern  路由路径
     * @param cls         路由对应的类名
     * @param routeConfig 路由附加
     */
    public void addRoute(String urlPattern, Class<? extends Activity> cls, RouteConfig routeConfig) {
        if (routeConfig == null) {
            routeConfig = new RouteConfig();
        }
        // Overwrites the activity of a passed-in config, even one that already had one.
        routeConfig.setActivity(cls);
        // Re-adding an existing pattern replaces its config. matchCache is not cleared, so a URI
        // that already matched keeps its cached result.
        routes.put(urlPattern, routeConfig);
    }



    /**
     * 设置URI的Scheme
     *
     * @param scheme
     */
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * 获取URI的Scheme
     *
     * @return
     */
    public String getScheme() {
        return this.scheme;
    }

    /**
     * 实现页面跳转
     *
     * @param uri
     */
    public void openUri(String uri) {
        openUri(uri, this.context);
    }

    /**
     * 实现页面跳转
     *
     * @param uri
     * @param context
     */
    public void openUri(String uri, Context context) {
        openUri(uri, null, context);
    }

    /**
     * 实现页面跳转
     *
     * @param uri
     * @param params 参数
     */
    public void openUri(String uri, Bundle params) {
        openUri(uri, params, this.context);
    }

    public void openUri(String uri, Bundle params, Context context) {
        if (context == null) {
            throw new RouterException("You need to supply a context for Router " + this.toString());
        }
        // The URI goes straight to the system as an ACTION_VIEW intent. The route table and its
        // interceptors play no part.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Only when context is the router's own stored context does the intent get
        // FLAG_ACTIVITY_NEW_TASK.
        addNewTaskFlag(intent, context);
        if (params != null) {
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }

    public void open(String uriPattern) {
        open(uriPattern, this.context);
    }


    /**
     * 实现页面跳转
     *
     * @param uriPattern
     * @param params 参数
     */
    public void open(String uriPattern, Bundle params) {
        open(uriPattern, params, this.context);
    }

    /**
     * 实现页面跳转
     *
     * @param uriPattern
     * @param context
     */
    public void open(String uriPattern, Context context) {
        open(uriPattern, null, context);
    }

    /**
     * 实现页面跳转
     *
     * @param uriPattern
     * @param params 参数
     * @param context
     */
    public void open(String uriPattern, Bundle params, Context context) {
        if (context == null) {
            throw new RouterException("You need to supply a context for Router " + this.toString());
        }
        RouteMatch match = matchRoute(uriPattern);
        // An unmatched URI is ignored silently, with no exception and no activity started.
        if (match == null) {
            return;
        }
        RouteConfig value = match.config;
        // An interceptor takes precedence over an Activity, and the params Bundle is not passed to
        // it.
        if(value.getInterceptor()!=null){
            value.getInterceptor().intercept(match.params);
            return;
        }
        // createIntent matches the URI again, which is served from matchCache this time.
        Intent intent = createIntent(context, uriPattern);
        if (intent == null) {
            return;
        }
        if (params != null) {
            intent.putExtras(params);
        }
        // The Bundle is added after the route extras and URI params, so same-named keys from the
        // Bundle replace them.
        context.startActivity(intent);
    }
    
    private void addNewTaskFlag(Intent intent, Context context) {
		// Uses reference equality. An Activity passed in explicitly, which is not the stored
		// context, gets no new-task flag.
		if (context == this.context) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
	}

    /**
     * @param uri
     */
    public Intent buildIntent(String uri) {
        // Returns an Intent with extras but no target class. createIntent sets the class.
        RouteMatch match = matchRoute(uri);
        if (match == null) {
            return null;
        }
        RouteConfig routeConfig=match.config;
        Intent intent = new Intent();
        // 添加过来的参数
        if (routeConfig.getExtras() != null) {
            // Route extras go in first, then URI params, so a captured param with the same name as
            // an extra overwrites it.
            for (Map.Entry<String, String> entry : routeConfig.getExtras().entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // URL上的参数
        for (Map.Entry<String, String> entry : match.params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }

    /**
     * 是否被拦截
     * @return true 已被拦截
     *         false 未被拦截
     */
    public boolean isIntercepted(String uri){
        RouteMatch match = matchRoute(uri);
        if (match == null) {
            return false;
        }
        // Counts only as intercepted when the URI matches a route that has an interceptor, and
        // unmatched URIs give false.
        return match.config.getInterceptor()!=null;
    }

    /**
     * 创建Intent
     *
     * @param context
     * @param uri
     * @return
     *
     */
    public Intent createIntent(Context context, String uri) {
        RouteMatch match = matchRoute(uri);
        if (match == null) {
            return null;
        }
        RouteConfig routeConfig=match.config;
        // Interceptor routes yield null, just like unmatched URIs, so callers cannot tell the two
        // cases apart.
        if(routeConfig.getInterceptor() != null)return null;
        Intent intent = buildIntent(uri);
        // For an interceptor-only route the activity would be null, but that case has already
        // returned above.
        intent.setClass(context, routeConfig.getActivity());
        addNewTaskFlag(intent, context);
        return intent;
    }

    /**
     * 解析URI参数
     *
     * @param uri
     * @return RouteMatch
     */
    private RouteMatch matchRoute(String uri) {
        // Only successful matches are cached, so unmatched URIs are scanned against every route on
        // each call.
        if (matchCache.get(uri) != null) {
            return matchCache.get(uri);
        }
        RouteMatch match = null;
        // String.split drops trailing empty strings, so "a/b/" has the same 2 segments as "a/b".
        String[] uriValues = uri.split("/");
        Set<Map.Entry<String, RouteConfig>> set = routes.entrySet();
        RouteConfig routeConfig=null;
        // Iterates a HashMap, so when more than one pattern matches the same URI, which one wins
        // depends on hash order.
        for (Iterator<Map.Entry<String, RouteConfig>> it = set.iterator(); it.hasNext(); ) {
            Map.Entry<String, RouteConfig> entry = it.next();
            String key = entry.getKey();
            routeConfig=entry.getValue();
            String[] keyValues = key.split("/");
            // Patterns match only URIs with the same segment count, so "app/user/:id" never
            // matches "app/user/42/edit".
            if (keyValues.length != uriValues.length) {
                continue;
            }
            Map<String, String> params = matchParams(uriValues, keyValues);
            if (params == null) {
                continue;
            }
            match = new RouteMatch();
            match.params = params;
            match.config=entry.getValue();
            break;
        }
        if (routeConfig == null || match == null) {
        	return null;
		}
        // The cache key is the exact URI string, including any captured values.
        matchCache.put(uri, match);
        return match;
    }

    /**
     * 处理匹配到的参数
     *
     * @param uriValues uriValues
     * @param keyValues keyValues
     * @return Map<String, String>
     */
    private Map<String, String> matchParams(String[] uriValues, String[] keyValues) {
        // Example: key ["app","user",":id"] against uri ["app","user","42"] returns {id=42}, while
        // uri ["app","item","42"] returns null at the second segment.
        Map<String, String> params = new HashMap<String, String>();
        for (int i = 0; i < keyValues.length; i++) {
            String keyValue = keyValues[i];
            String uriValue = uriValues[i];
            // A ':' segment captures whatever the URI has in that position, including an empty
            // string.
            if (keyValue != null && !keyValue.equals("") && keyValue.charAt(0) == ':') {
                params.put(keyValue.substring(1, keyValue.length()), uriValue);
            } else {
                // Literal segments must be equal and case-sensitive.
                if (!keyValue.equals(uriValue)) {
                    return null;
                }
            }
        }
        // A pattern with no ':' segments that matches yields an empty map, not null.
        return params;
    }

    /**
     * RouterException
     *
     */
    public static class RouterException extends RuntimeException {
        private static final long serialVersionUID = -1381427067387547157L;

        public RouterException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * 路由冲突异常
     */
    public static class RouteConflictException extends RuntimeException {
        /**
         * RouteConflictException
         */
        private static final long serialVersionUID = -2278644339983544651L;

        /**
         * 异常构造函数
         *
         * @param detailMessage 错误详细信息
         */
        public RouteConflictException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * 路由匹配结果
     *
     */
    private static class RouteMatch {
        /**
         * The route config that matched and the values captured from the URI segments.
         */
        public RouteConfig config;
        public Map<String, String> params;
    }

    public static class RouteConfig {
        /**
         * Null for routes added through registerInterceptor.
         */
        Class<? extends Activity> activity;
        Map<String, String> extras;
        RouteInterceptor interceptor;

        public RouteConfig() {
            super();
        }

        public RouteConfig(Class<? extends Activity> activity) {
            setActivity(activity);
        }

        public RouteConfig(Map<String, String> extras) {
            setExtras(extras);
        }

        public RouteConfig(Map<String, String> extras, Class<? extends Activity> activity) {
            setExtras(extras);
            setActivity(activity);
        }

        public void setActivity(Class<? extends Activity> activity) {
            this.activity = activity;
        }

        public Class<? extends Activity> getActivity() {
            return activity;
        }

        public RouteInterceptor getInterceptor() {
            return interceptor;
        }

        public void setInterceptor(RouteInterceptor interceptor) {
            this.interceptor = interceptor;
        }

        public void setExtras(Map<String, String> extras) {
            this.extras = extras;
        }

        public Map<String, String> getExtras() {
            return extras;
        }
    }

    /**
     * Receives the map of ':' names to URI segment values, for example {id=42}.
     */
    public static abstract class RouteInterceptor {
        /**
         * intercept uri
         */
        abstract public void intercept(Map<String,String> params);
    }
}

// Stand-in for the Baidu location SDK's BDLocation: a located position (the app only passes it on; no location service here).
package com.baidu.location;

public class BDLocation {
}

// Stand-in for SmartRefreshLayout 1.x (see SmartRefreshLayout.java).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}

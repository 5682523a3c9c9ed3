package com.netease.ntunisdk;

import com.netease.ntunisdk.base.ShareInfo;

/** Reports the end of a media step of a share, with the ShareInfo to go on with. */
interface FbMediaProcessCallback {
    void done(boolean success, ShareInfo si);
}

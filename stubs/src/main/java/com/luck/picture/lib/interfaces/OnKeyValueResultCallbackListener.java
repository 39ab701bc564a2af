// Stand-in for PictureSelector (plain stand-in): answers one compressed file for a source key.
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}

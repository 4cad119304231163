/*
 * Fetches the UGC editor settings and reports them through the given callback.
 */
package com.galvevo.sdk.ugc.extinterfaces;

public interface IGetUgcEditor {

    void get(IGetUgcEditorCallback callback);
}

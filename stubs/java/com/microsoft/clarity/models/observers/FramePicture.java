// Stand-in for Microsoft Clarity: a captured frame.
package com.microsoft.clarity.models.observers;

public class FramePicture {
}

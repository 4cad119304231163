// Stand-in for Microsoft Clarity: host app frameworks.
package com.microsoft.clarity.models;

public enum ApplicationFramework {
    Native,
    Cordova,
    Ionic,
    ReactNative,
    Flutter
}

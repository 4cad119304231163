// Stand-in for Firebase Remote Config: a stored config (the stand-in keeps none).
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}

// Stand-in for Firebase core: the VersionExtractor callback type of LibraryVersionComponent.
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}

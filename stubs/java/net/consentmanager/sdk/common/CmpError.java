// Stand-in for consentmanager: error kinds.
package net.consentmanager.sdk.common;

public enum CmpError {
    NetworkError,
    TimeoutError,
    ConsentReadWriteError,
    ConsentLayerError
}

// Stand-in for the Facebook SDK: its error type.
package com.facebook;

public class FacebookException extends RuntimeException {
}

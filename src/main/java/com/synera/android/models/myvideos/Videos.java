/*
 * Empty model with only a no-argument constructor; it holds no data.
 */
package com.synera.android.models.myvideos;

public class Videos {

    public Videos() {
    }

}

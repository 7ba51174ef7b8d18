// Stand-in for Facebook SDK 3.x GraphUser (sign-in service stand-in).
package com.facebook.model;

public interface GraphUser {
    String getId();
}

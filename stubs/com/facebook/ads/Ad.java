// Stand-in for Facebook Audience Network's Ad: the type every ad reports itself as.
package com.facebook.ads;

public interface Ad {
}

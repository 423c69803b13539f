// Stand-in for Glide's GifDrawable, only as the class handed to as(Class).
package com.bumptech.glide.load.resource.gif;

public class GifDrawable {
}

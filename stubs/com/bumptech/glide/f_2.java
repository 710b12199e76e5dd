// Stand-in for Material's corner treatment (how a shape's corner is drawn).
package com.bumptech.glide;

public abstract class f_2 {
}

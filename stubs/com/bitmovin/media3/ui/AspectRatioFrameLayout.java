package com.bitmovin.media3.ui;

/** Stand-in: media engine class com.bitmovin.media3.ui.AspectRatioFrameLayout (plain stand-in). */
public final class AspectRatioFrameLayout extends android.widget.FrameLayout { public AspectRatioFrameLayout(android.content.Context c, android.util.AttributeSet a) { super(c, a); } }

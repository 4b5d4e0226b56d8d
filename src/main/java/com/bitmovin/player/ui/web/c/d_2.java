package com.bitmovin.player.ui.web.c;

/** The short name under which PlayerView holds the WebUiFactory. */
public class d_2 extends com.bitmovin.player.ui.web.factory.WebUiFactory {
}

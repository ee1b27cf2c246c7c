package com.prilania.isoftbox.ui.mime.poster;

import mydemo.pos.PosterActivity;

/**
 * 海报
 */
public class MyPosterActivity extends PosterActivity {
}

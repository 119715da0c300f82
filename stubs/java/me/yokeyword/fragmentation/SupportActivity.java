// Stand-in for me.yokeyword:fragmentation 1.x (SupportActivity): only its AppCompatActivity base is used.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
}

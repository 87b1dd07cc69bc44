/*
 * Activity that, after superclass creation, sets its content through ComposeContent.setContent
 * with an a_2 built from a fixed number, an s_2 holding this activity, and true.
 */
package nortenix.soccerbet;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.s_2;

import content.ComposeContent;

public final class CoreUiHostActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComposeContent.setContent(this, new a_2(393005829, new s_2(8, this), true));
    }
}

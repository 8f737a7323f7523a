// Adapter for the shortened name androidx.f.a.e: the activity type that fragments see, a real
// androidx.appcompat.app.AppCompatActivity.
package androidx.f.a;

import androidx.appcompat.app.AppCompatActivity;

public class e extends AppCompatActivity {
}

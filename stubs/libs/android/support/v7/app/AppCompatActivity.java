// Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7, which the
// registries reached here don't serve). uCrop 2.2.0's crop screen extends it; a device build's jetifier
// maps it to the androidx class that this one extends.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}

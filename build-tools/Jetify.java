// Build step: rewrites the AARs in args[0] that are typed against the old Android support library
// to AndroidX types (Jetifier), writing them under the same names to args[1].
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (File in : new File(args[0]).listFiles()) {
            // Always rewritten: a copy left by an earlier build that took the library as it is must not stay.
            processor.transform2(Set.of(new FileMapping(in, new File(args[1], in.getName()))), true, true);
        }
    }
}

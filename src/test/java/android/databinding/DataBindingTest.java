package android.databinding;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.dratavan.cutesound.TestServer;
import com.vallatec.mengxi.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * Wrapping the application in AppTheme lets layouts that refer to theme attributes resolve
     * them while inflating.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @BeforeClass
    public static void startServer() throws IOException {
        TestServer.start();
    }

    /** Each layout the mapper binds, and the short-named copies the code inflates, with its binding class. */
    private static Map<String, String> mappedLayouts() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // directory.
        String mapper = new String(Files.readAllBytes(Paths.get(
                "src/main/java/android/databinding/DataBinderMapperImpl.java")), StandardCharsets.UTF_8);
        // Lazily matches a case label, with or without the package prefix, up to the first
        // following "return new X(", across lines thanks to DOTALL; e.g. "case R.layout.foo: ...
        // return new FooBindingImpl(" gives foo mapped to FooBindingImpl. Only text before
        // getLayoutId(String tag) is scanned; if that text is absent, indexOf gives -1 and
        // substring throws.
        Matcher m = Pattern.compile("case (?:com\\.dratavan\\.cutesound\\.)?R\\.layout\\.(\\w+):.*?return new (\\w+)\\(",
                Pattern.DOTALL).matcher(mapper.substring(0, mapper.indexOf("getLayoutId(String tag)")));
        Map<String, String> layouts = new LinkedHashMap<>();
        // Insertion order follows the mapper; a repeated layout name overwrites its earlier entry,
        // so the size counts distinct names.
        while (m.find()) {
            layouts.put(m.group(1), m.group(2));
        }
        // Pairs of alias and source layout: each even index is an alias, the next odd index the
        // layout whose binding class it shares.
        String[] shortNames = {"lz", "fragment_main_home", "lv", "fragment_home_item", "qh", "item_home_hot_list",
                "q3", "item_foot_print", "by", "activity_foot_print", "ll", "fragment_family_ranking_list_child",
                "mo", "fragment_ranking_list_type"};
        for (int i = 0; i < shortNames.length; i += 2) {
            // E.g. i = 0 maps "lz" to fragment_main_home's class; if the source layout was not
            // matched above, the alias maps to null and the class check below reports it.
            layouts.put(shortNames[i], layouts.get(shortNames[i + 1]));
        }
        return layouts;
    }

    @Test
    public void everyMappedLayoutInflatesToItsBindingWithAllViews() throws Exception {
        Map<String, String> layouts = mappedLayouts();
        // the first commit's 373, the wallet screens' 9, the games' 4 and the 7 short-named copies
        assertEquals(373 + 9 + 4 + 7, layouts.size());
        Context context = inflater.getContext();
        List<String> failed = new ArrayList<>();
        for (Map.Entry<String, String> e : layouts.entrySet()) {
            try {
                // An unknown name resolves to 0, so the inflate call throws, and the catch records
                // that layout.
                int id = context.getResources().getIdentifier(e.getKey(), "layout", context.getPackageName());
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
                assertEquals("com.dratavan.cutesound.databinding." + e.getValue(), binding.getClass().getName());
                // The binding must be registered on its root, so looking the root up gives back
                // the very same object.
                assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
                for (Field f : binding.getClass().getDeclaredFields()) {
                    Class<?> type = f.getType();
                    // Only instance final fields holding a view, a stub proxy or a nested binding
                    // are checked; static and other fields are skipped.
                    if (!Modifier.isStatic(f.getModifiers()) && Modifier.isFinal(f.getModifiers())
                            && (View.class.isAssignableFrom(type) || type == ViewStubProxy.class
                            || ViewDataBinding.class.isAssignableFrom(type))) {
                        // The fields need not be public, so access is forced before reading them.
                        f.setAccessible(true);
                        assertNotNull(f.getName(), f.get(binding));
                    }
                }
            } catch (Throwable t) {
                failed.add(e.getKey() + ": " + t);
            }
        }
        // Comparing with the empty string puts every recorded failure, one per line, into a single
        // assertion message.
        assertEquals("", String.join("\n", failed));
    }

    @Test
    public void rootWithWrongTagIsRefusedAsTheMapperSays() {
        View root = inflater.inflate(R.layout.dialog_treasure_rules_box, null);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // A tag naming another layout must be refused before any binding is built, with a message
        // giving both names.
        root.setTag("layout/dialog_my_user_info_0");
        try {
            mapper.getDataBinder(null, root, R.layout.dialog_treasure_rules_box);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("The tag for dialog_treasure_rules_box is invalid. Received: layout/dialog_my_user_info_0",
                    expected.getMessage());
        }
        // With no tag at all, a plain RuntimeException is expected instead.
        root.setTag(null);
        try {
            mapper.getDataBinder(null, root, R.layout.dialog_treasure_rules_box);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // A tag with the _1 suffix is unknown to the mapper; the check inside the catch ties
        // bind's refusal to getLayoutId returning 0 for it.
        root.setTag("layout/dialog_treasure_rules_box_1");
        try {
            DataBindingUtil.bind(root);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(0, mapper.getLayoutId("layout/dialog_treasure_rules_box_1"));
        }
    }
}

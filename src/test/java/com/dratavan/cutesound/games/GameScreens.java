package com.dratavan.cutesound.games;

import android.content.res.Resources;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Until the app's DataBinderMapperImpl is in the build, the game screens are bound through a mapper
 * read off its source: each layout's case gives the binding class built for it. Once the real mapper
 * is compiled in, DataBindingUtil uses it and this does nothing.
 */
final class GameScreens {

    static void bindWithAppMapper() throws Exception {
        try {
            Class.forName("android.databinding.DataBinderMapperImpl");
            return;
        } catch (ClassNotFoundException e) {
            // not in the build yet
        }
        String source = new String(Files.readAllBytes(Paths.get(
                "src/main/java/android/databinding/DataBinderMapperImpl.java")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("case (?:com\\.dratavan\\.cutesound\\.)?R\\.layout\\.(\\w+):.*?return new (\\w+)\\(",
                Pattern.DOTALL).matcher(source.substring(0, source.indexOf("getLayoutId(String tag)")));
        Map<String, String> bindings = new HashMap<>();
        while (m.find()) {
            bindings.put(m.group(1), m.group(2));
        }
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        mapper.set(null, new SourceMapper(bindings));
    }

    private static final class SourceMapper extends DataBinderMapper {
        private final Map<String, String> bindings;

        SourceMapper(Map<String, String> bindings) {
            this.bindings = bindings;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            String binding = bindings.get(resources().getResourceEntryName(layoutId));
            try {
                return (ViewDataBinding) Class.forName("com.dratavan.cutesound.databinding." + binding)
                        .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no binding for " + resources().getResourceEntryName(layoutId), e);
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return getDataBinder(component, views[0], layoutId);
        }

        @Override
        public int getLayoutId(String tag) {
            String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
            return resources().getIdentifier(name, "layout", RuntimeEnvironment.getApplication().getPackageName());
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }

        private static Resources resources() {
            return RuntimeEnvironment.getApplication().getResources();
        }
    }

    private GameScreens() {
    }
}

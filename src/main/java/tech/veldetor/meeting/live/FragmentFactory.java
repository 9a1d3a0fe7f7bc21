/*
 * Caches, per activity class, a two-way lookup between fragment classes and integer ids, built
 * from the activity's DefaultFragment annotation and each listed fragment's FragmentId annotation.
 * On a cache miss, get builds a FragmentProvoderWrap, writes every id pair into both of its maps,
 * stores it under the activity class and returns it. The singleton and its cache have no locking,
 * so getInstance is marked for main-thread use.
 */
package tech.veldetor.meeting.live;

import androidx.annotation.MainThread;

import java.util.HashMap;

import tech.veldetor.meeting.annotation.DefaultFragment;
import tech.veldetor.meeting.annotation.FragmentId;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.live.base.SomoFragment;
import tech.veldetor.meeting.live.base.SomoFragmentActivity;

public class FragmentFactory {

    private  static String TAG = FragmentFactory.class.getSimpleName();

    protected FragmentFactory(){

    };

    private static FragmentFactory instance;

    @MainThread
    public static FragmentFactory getInstance(){
        // Lazy creation without a lock, which relies on callers staying on the main thread.
        if(instance == null){
            instance = new FragmentFactory();
        }
        return instance;
    }

    /**
     * Keyed by activity class; entries are added by get and never removed, so each activity's
     * annotations are read once per process.
     */
    private HashMap<Class<?>, FragmentProvider> fragmentHashMap = new HashMap<>();

    /**
     * Fallback provider that stores nothing: every id lookup gives -1 and every class lookup gives
     * null.
     */
    private FragmentProvider defaultFragmentProvider = new FragmentProvider() {

        @Override
        public void putClassToId(Class<? extends SomoFragment> klass, Integer value) {
        }

        @Override
        public void putIdToClass(Integer key, Class<? extends SomoFragment> klass) {
        }

        @Override
        public int getIdByFragmentClass(Class<? extends SomoFragment> klass) {
            return -1;
        }

        @Override
        public Class<? extends SomoFragment> getFragmentClassById(int id) {
            return null;
        }
    };

    /**
     * Keeps two maps that get fills with the same id and class pair, so each direction can be
     * looked up without scanning the other.
     */
    private static class FragmentProvoderWrap implements FragmentProvider{


        private HashMap<Class<? extends SomoFragment> ,Integer> mClassToIdMap = new HashMap<>();

        private HashMap<Integer, Class<? extends SomoFragment>> mIdToClassMap = new HashMap<>();

        public FragmentProvoderWrap() {
        }

        @Override
        public void putClassToId(Class<? extends SomoFragment> klass, Integer value) {
            mClassToIdMap.put(klass, value);
        }

        @Override
        public void putIdToClass(Integer key, Class<? extends SomoFragment> klass) {
            mIdToClassMap.put(key, klass);
        }

        @Override
        public int getIdByFragmentClass(Class<? extends SomoFragment> klass) {
            Integer id = mClassToIdMap.get(klass);
            // An unmapped class gives -1, the same result as the fallback provider.
            return id == null ? -1 : id;
        }

        @Override
        public Class<? extends SomoFragment> getFragmentClassById(int id) {
            return mIdToClassMap.get(id);
        }
    }

    public FragmentProvider get(Class<? extends SomoFragmentActivity> activity){

        FragmentProvider provider = fragmentHashMap.get(activity);
        if(provider != null){
            return provider;
        }

        try {

        provider = new FragmentProvoderWrap();
        // An activity without the annotation still gets an empty provider, and that empty provider
        // is cached.
        if(activity.isAnnotationPresent(DefaultFragment.class)){

            DefaultFragment defaultFragment = activity.getAnnotation(DefaultFragment.class);
            if(defaultFragment != null){

                Class<? extends SomoFragment>[] fragmentClasses = (Class<? extends SomoFragment>[]) defaultFragment.value();

                for(Class<? extends SomoFragment> fragmentClass : fragmentClasses){
                    // Listed fragments without FragmentId are skipped and cannot be looked up.
                    if(fragmentClass.isAnnotationPresent(FragmentId.class)) {
                        FragmentId fragmentId = fragmentClass.getAnnotation(FragmentId.class);
                        if (fragmentId != null) {
                            int id = fragmentId.id();
                            // With duplicate ids, for example A and B both id 1, the id map keeps
                            // only B, while the class map still returns 1 for both.
                            provider.putIdToClass(id, fragmentClass);
                            provider.putClassToId(fragmentClass, id);
                            LogKit.i(TAG,"put"+fragmentClass.getName()+"id = "+ id);
                        }
                    }
                }
            }


        }
        } catch (Throwable t){
            LogKit.i(TAG,"Not Access FragmentProvider");
            t.printStackTrace();
        }

        // Reached with null only if constructing the wrapper throws; a provider filled partway
        // before an exception is still cached.
        if(provider == null){
            return defaultFragmentProvider;
        }

        fragmentHashMap.put(activity, provider);

        return provider;
    }

}

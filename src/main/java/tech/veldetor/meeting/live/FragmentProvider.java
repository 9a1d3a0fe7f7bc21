/*
 * Two-way lookup between fragment classes and integer ids; each put fills one direction only, so
 * callers must write both.
 */
package tech.veldetor.meeting.live;

import tech.veldetor.meeting.live.base.SomoFragment;

public interface FragmentProvider {

    void putClassToId(Class<? extends SomoFragment> klass, Integer id);

    void putIdToClass(Integer id, Class<? extends SomoFragment> klass);

    int getIdByFragmentClass(Class<? extends SomoFragment> klass);

    Class<? extends SomoFragment> getFragmentClassById(int id);
}

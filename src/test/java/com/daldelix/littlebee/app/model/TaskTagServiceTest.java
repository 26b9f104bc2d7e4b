package com.daldelix.littlebee.app.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daldelix.littlebee.app.BeeApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The task pager remembers, in bee_data.db, which tasks were tagged and which were disputed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeeApplication.class)
public class TaskTagServiceTest {

    @Test
    public void taggedThenDisputedTaskIsRemembered() {
        assertFalse(TaskTagService.isTagged("t1"));
        TaskTagService.insertTaskTag("t1", 1);
        assertTrue(TaskTagService.isTagged("t1"));
        assertFalse(TaskTagService.isDepusit("t1"));

        TaskTagService.insertTaskDepusite("t1");
        assertTrue(TaskTagService.isDepusit("t1"));
        assertTrue(TaskTagService.isTagged("t1"));
        assertFalse(TaskTagService.isTagged("t2"));
    }
}

package com.aldenex.mycontacts.testing;

import com.aldenex.mycontacts.helpers.ProfileDao;

import java.lang.reflect.Field;

/** Card tests: the card database helper is a process-wide singleton, so each test starts a fresh one. */
public class CardTesting {
    public static void resetProfileDao() throws Exception {
        Field instance = ProfileDao.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}

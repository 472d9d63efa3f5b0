/*
 * Declares the storage operations for User: a plain read and an RxJava Single read, lookups by
 * name pair or phone number, insert, update and deletes.
 */
package com.galviza.palmpay.core.db.dao;

import com.galviza.palmpay.core.db.entity.User;

import io.reactivex.Single;

public interface UserDao {
    User getUser();

    Single<User> getSingleSourceUser();

    User getUserByName(String name, String lastName);

    User getUserByPhoneNumber(String phoneNumber);

    void delete(User u);

    long insert(User u);

    int update(User user);

    void deleteAll();

}

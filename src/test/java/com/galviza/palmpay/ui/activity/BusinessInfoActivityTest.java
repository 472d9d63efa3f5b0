/*
 * Robolectric tests for the business information page, run against a stub server with a member
 * signed in as NG with a 0 balance. open starts the page through BusinessInfoActivity.start from a
 * plain host activity, builds it from the Intent that start fired, and waits until the role text
 * is filled in. One test checks what an owner sees; the other makes the signed-in member a manager
 * on another member's shop and checks that role and shop.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.start.Screens;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** The business information page (PersonalInfoFragment's business row): the member's role and shop. */
@RunWith(RobolectricTestRunner.class)
public class BusinessInfoActivityTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = CashTests.signIn(server, "NG", 0L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private BusinessInfoActivity open() throws Exception {
        // A bare Activity is enough to call start; the page is then built from the Intent it would
        // have launched.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessInfoActivity.start(host);
        BusinessInfoActivity page = Robolectric.buildActivity(BusinessInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The role text stays empty until the server answers, so its first character marks the
        // page as loaded.
        CashTests.await(() -> page.rolesTv.getText().length() > 0);
        Screens.assertShown(page.branchNameTv);
        return page;
    }

    @Test
    public void showsTheOwnersRoleAndShop() throws Exception {
        BusinessInfoActivity page = open();
        // An owner sees Boss as the role, Individual as the agent type, and their own name as the
        // branch name.
        assertEquals("Boss", page.rolesTv.getText().toString());
        assertEquals("Individual", page.agentTypeTv.getText().toString());
        assertEquals("Ada Obi", page.branchNameTv.getText().toString());
    }

    @Test
    public void showsAStaffMembersRoleAndShop() throws Exception {
        // A second member owns a shop; its staff list names the signed-in member with manager set
        // to 1.
        State.Member owner = server.addMember("02348039990000", "Bola", "Ade", "2468", 0L);
        JsonObject staff = new JsonObject();
        staff.addProperty("staffId", "T1");
        staff.addProperty("memberId", member.memberId);
        staff.addProperty("manager", 1);
        JsonArray staffList = new JsonArray();
        staffList.add(staff);
        owner.shops.get(0).add("staffList", staffList);
        // agentStaff marks the signed-in member as staff, so the page looks the member up in
        // another member's shop.
        member.agentStaff = true;

        BusinessInfoActivity page = open();
        assertEquals("Manager", page.rolesTv.getText().toString());
        assertEquals("Bola Ade", page.branchNameTv.getText().toString());
    }
}

package com.evdedor.MultiUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawer's Team entry: MainActivity stores the plan's company and starts TeamActivity, whose page asks for that user and company. */
@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {

    @Test
    public void teamPageIsAskedForTheUserAndItsCompany() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit()
                .putString("current_user_id", "42").putString("memberCompanyId", "COM-1").apply();
        Intent intent = new Intent(app, TeamActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        TeamActivity team = Robolectric.buildActivity(TeamActivity.class, intent).setup().get();

        assertTrue(team.getTeamUrl(), team.getTeamUrl().contains("user_id=42&"));
        assertTrue(team.getTeamUrl(), team.getTeamUrl().contains("&company_id=COM-1&"));
        // offline first: the bundled page is shown, and it is handed the team URL when it has loaded
        assertEquals("file:///android_asset/PDF/noInternet.html", shadowOf(team.binding.webViewTeam).getLastLoadedUrl());
    }
}

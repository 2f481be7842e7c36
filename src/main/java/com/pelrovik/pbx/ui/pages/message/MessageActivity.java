/*
 * Hosts the message screens in a navigation host. When the launching intent carries "navId", it
 * inflates the message_nav graph, makes that destination the start, and passes "dialogueId" as its
 * argument (-1 when absent). Without "navId", the host keeps its default graph.
 */
package com.pelrovik.pbx.ui.pages.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.pelrovik.pbx.R;

public class MessageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        int navId = getIntent().getIntExtra("navId", -1);
        int dialogueId = getIntent().getIntExtra("dialogueId", -1);
        if(navId != -1) {
            NavController controller = Navigation.findNavController(this, R.id.message_nav_host_fragment);
            NavGraph graph = controller.getNavInflater().inflate(R.navigation.message_nav);
            graph.setStartDestination(navId);
            Bundle bundle = new Bundle();
            bundle.putInt("dialogueId", dialogueId);
            controller.setGraph(graph, bundle);
        }
    }
}

package com.zaltelio.photo.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.EditorPresenter;
import com.zaltelio.photo.core.ImageEditorView;
import com.zaltelio.photo.editor.EditorView;
import com.zaltelio.photo.mvp.presenters.screens.SharePresenter;
import com.zaltelio.photo.task.ShareBitmapTask;
import com.zaltelio.photo.ui.fragments.ToolsFragment;

import butterknife.ButterKnife;

/**
 * The editor screen: the image, the tools list below it, and a tool's fragment in its place while
 * that tool is edited. The toolbar applies the tool's change, shows the original, saves and
 * shares; back cancels the tool's change, or leaves, asking first if there are unsaved changes.
 */
public class EditorActivity extends MvpAppCompatActivity implements EditorView {

    private static final String INSTAGRAM = "com.instagram.android";
    private static final String FACEBOOK = "com.facebook.katana";

    SharePresenter mPresenter;

    Toolbar mToolbar;
    Button mUndoButton;
    ImageEditorView mImageEditorView;
    FrameLayout mFragmentContainer;

    public SharePresenter provideSharePresenter() {
        return new SharePresenter(this, getIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mImageEditorView.init(getMvpDelegate());

        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                getSupportActionBar().setTitle(R.string.app_name);
                getSupportActionBar().setSubtitle(null);
            }
            invalidateOptionsMenu();
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout_fragment_container, new ToolsFragment())
                    .commit();
        }
    }

    /** The editor the tools work on. */
    public EditorPresenter getEditor() {
        return mImageEditorView.getPresenter();
    }

    /** Shows a tool's fragment in place of what the container shows; back returns to that. */
    public void openTool(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    void onClickUndo() {
        getEditor().undo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_editor, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean editingTool = getSupportFragmentManager().getBackStackEntryCount() > 0;
        menu.findItem(R.id.action_apply).setVisible(editingTool);
        menu.findItem(R.id.action_save).setVisible(!editingTool);
        menu.findItem(R.id.action_share).setVisible(!editingTool);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_apply:
                mImageEditorView.applyChanges();
                getSupportFragmentManager().popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return true;
            case R.id.action_original:
                item.setChecked(!item.isChecked());
                getEditor().showOriginal(item.isChecked());
                return true;
            case R.id.action_save:
                mPresenter.saveBitmap(getEditor().getResult());
                return true;
            case R.id.action_share_instagram:
                shareTo(INSTAGRAM);
                return true;
            case R.id.action_share_facebook:
                shareTo(FACEBOOK);
                return true;
            case R.id.action_share_other:
                shareTo(null);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Writes the edited image to a shareable file, then shares it to that package. */
    private void shareTo(final String packageName) {
        ShareBitmapTask task = new ShareBitmapTask(this, getEditor().getResult());
        task.setCallback(new ShareBitmapTask.ShareCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(Uri result) {
                mPresenter.setImageUri(result);
                mPresenter.shareTo(packageName);
            }
        });
        task.execute();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int depth = fragmentManager.getBackStackEntryCount();
        if (depth == 0) {
            mPresenter.checkUnsavedChanges(getEditor().getResult());
            return;
        }
        if (depth == 1) {
            getEditor().cancelChanges();
        }
        fragmentManager.popBackStack();
    }

    @Override
    public void startEditing(Bitmap bitmap) {
        getEditor().setImage(bitmap);
    }

    @Override
    public void showAlertDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.unsaved_changes)
                .setPositiveButton(R.string.discard, (dialog, which) -> finish())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void showApplicationNotExistAlertDialog(int alertTitle, String activityName) {
        new AlertDialog.Builder(this)
                .setTitle(alertTitle)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void navigateBack(boolean result) {
        finish();
    }

    /** Sends the image to that package, or lets the user pick an app when there is none. */
    @Override
    public void share(Uri uri, String packageName) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName != null) {
            startActivity(send.setPackage(packageName));
        } else {
            startActivity(Intent.createChooser(send, getString(R.string.share)));
        }
    }
}

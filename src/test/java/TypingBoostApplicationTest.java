/*
 * Boots the JavaFX toolkit, runs the application's start method on the FX thread with a new stage,
 * and checks the window title and that the root's first child is a text area.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.TextArea;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;

class TypingBoostApplicationTest {

    @Test
    void startOpensTheTypingWindowWithATextArea() throws Exception {
        CompletableFuture<Stage> started = new CompletableFuture<>();
        // Stages must be built on the FX thread, so construction happens inside the startup
        // runnable and the stage or the failure crosses back through the future.
        Platform.startup(() -> {
            try {
                Stage stage = new Stage();
                new TypingBoostApplication().start(stage);
                started.complete(stage);
            } catch (Exception e) {
                started.completeExceptionally(e);
            }
        });
        // The timeout turns a hung start into a failure; an exception thrown by start resurfaces
        // here wrapped in an ExecutionException.
        Stage stage = started.get(30, TimeUnit.SECONDS);

        assertEquals("Typing Window", stage.getTitle());
        Parent root = stage.getScene().getRoot();
        assertInstanceOf(TextArea.class, root.getChildrenUnmodifiable().get(0));
        Platform.runLater(stage::close);
    }
}

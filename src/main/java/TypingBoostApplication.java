/*
 * Launches a JavaFX window whose content is loaded from an FXML layout and sized to fit it.
 */
import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class TypingBoostApplication extends Application {
    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void start(Stage stage) throws Exception {
        // The path resolves relative to this class's package, so the view folder must sit beside
        // it on the classpath.
        FXMLLoader loader = new FXMLLoader(getClass().getResource("view/typingwindow.fxml"));
        Parent root = loader.load();


        stage.setTitle("Typing Window");
        stage.setScene(new Scene(root));
        stage.sizeToScene();
        stage.show();

    }
}

package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixnevel.r3tutor.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RatingDialogHelper {

    /**
     * Muestra el dialogo para calificar la aplicacion
     */
    public void showRateDialog(final Context context, final View anchor) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("Please Rate This App");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Thanks for using this application. If you like R3Tutor please rate it! Your feedback is important for us!");

        DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.r3tutor"));

                // Registrar preferencia
                SharedPreferences.Editor editor = context.getSharedPreferences("EdLR3TutorData", Context.MODE_PRIVATE).edit();
                editor.putBoolean("UserHasReviewed", true);
                editor.apply();
                // A launch failure, such as no app handling the link, only shows a snackbar.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    Snackbar.make(anchor, anchor.getResources().getText(R.string.oops), Snackbar.LENGTH_LONG).show();
                }
            }
        };
        builder.setPositiveButton("Rate it", confirmListener);
        // Declining stores nothing, so the reviewed flag stays unset.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Snackbar.make(anchor, anchor.getResources().getText(R.string.maybe_next_time), Snackbar.LENGTH_LONG).show();
            }
        };
        builder.setNegativeButton("Not Now", cancelListener);
        builder.show();
    }

    /**
     * Muestra un diálogo con un mensaje y un botón de cerrar.
     *
     * @param context Contexto de la aplicación o actividad en la que se mostrará el diálogo
     * @param title  Título del diálogo
     * @param message  Mensaje completo del diálogo
     */
    public void showMessageDialog(final Context context, final String title, final String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage(message);

        DismissListener dismissListener = new DismissListener(this);
        builder.setPositiveButton("Close", dismissListener);
        builder.show();
    }

    /**
     * Regresa un número divisor aleatorio del número dado
     *
     * @param number Un número entero mayor que 0 que no sea primo
     * @return Un divisor de 'number' distinto de 1 y de 'number'
     */
    public int randomDivisor(int number) {
        int currentDivisor;
        List<Integer> list = new ArrayList<>();

        // Collects the divisors from 2 to number/2; for example, 12 gives [2, 3, 4, 6].
        for (int i = 2; i <= number / 2; i++) {
            if (number % i == 0) {
                list.add(i);
            }
        }
        // A prime or a number below 4 leaves the list empty, and the get below throws. A single
        // divisor, as 9 gives [3], is taken directly.
        if (list.size() == 1) {
            currentDivisor = list.get(0);
        } else {
            currentDivisor = list.get(randomInt(0, list.size() - 1));
        }
        return currentDivisor;
    }

    /**
     * Regresa un número aleatorio dentro de un rango
     *
     * @param min Valor mínimo del rango. Sólo enteros positivos
     * @param max Valor máximo del rango. Sólo enteros positivos
     * @return Un número entero aleatorio dentro del rango, ó 0 si se dieron parámetros erróneos
     */
    public int randomInt(int min, int max) {
        // Returns 0 even when min equals max, so (5, 5) gives 0, not 5.
        if (min >= max) return 0;
        Random random = new Random();

        // Both ends are inclusive: (1, 6) gives nextInt(6) + 1, so 1 to 6.
        return (random.nextInt((max - min) + 1) + min);
    }

    /**
     * Indica si un número es primo o no
     *
     * @param number Número a evaluar
     * @return Regresa 'true' si el número es primo, 'false' de lo contrario
     */
    public boolean isPrime(int number) {
        for (int i = 2; i <= number / 2; i++) {
            if (number % i == 0) {
                return false;
            }
        }
        return number > 1;
    }

    /**
     * Computa la pausa en milisegundos entre dos pasos del temporizador para una velocidad
     *
     * @param speedThreshold velocidad hasta la cual se usa la fórmula lenta
     * @param speed velocidad actual
     * @return int la pausa en milisegundos.
     */
    public int computeDelay(int speedThreshold, int speed) {
        // Up to the threshold, each step below it adds 300 to 50: threshold 12 and speed 10 give
        // 650, and equal values give 50. Above it, 5 per step under ten past the threshold: speed
        // 15 gives 35, and it never drops below the 5 that 9 past gives.
        if (speed <= speedThreshold) {
            return (speedThreshold - speed) * 300 + 50;
        } else {
            return Math.max(5, (10 - (speed - speedThreshold)) * 5);
        }
    }
}

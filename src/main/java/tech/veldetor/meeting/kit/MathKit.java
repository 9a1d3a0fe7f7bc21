/*
 * Sums decimal digits of a number; zero or negative input gives 0.
 */
package tech.veldetor.meeting.kit;

public class MathKit {

    public static int getDigitsSum(long num){
        int result = 0;
        while(num > 0){
            result += num % 10;
            num /=10;
        }

        return result;
    }
}
